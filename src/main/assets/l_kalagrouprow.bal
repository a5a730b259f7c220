{"views": [
  {"name": "pnl_bk", "type": "Panel", "parent": "", "left": 0, "top": 0, "width": "100%", "height": 240, "color": "#FFFFFFFF"},
  {"name": "lbl_title", "type": "Label", "parent": "pnl_bk", "left": 100, "top": 4, "width": 212, "height": 30, "text": "", "textSize": 15, "textColor": "#FF212121", "gravity": "right|center_vertical"},
  {"name": "lblmore", "type": "Label", "parent": "pnl_bk", "left": 8, "top": 4, "width": 90, "height": 30, "text": "مشاهده همه", "textSize": 13, "textColor": "#FF1E88E5", "gravity": "left|center_vertical"},
  {"name": "lbl_split", "type": "Label", "parent": "pnl_bk", "left": 0, "top": 36, "width": "100%", "height": 2},
  {"name": "pnl_hlv", "type": "Panel", "parent": "pnl_bk", "left": 0, "top": 38, "width": "100%", "height": 200}
]}
